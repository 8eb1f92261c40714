/*
 * View for imagesearch.ftl that carries only the configuration, with a null query and page 0.
 */
package com.cyvelia.archive.web.view;

import com.cyvelia.archive.web.DartDemoWebappConfiguration;

public class ImageSearchTestView extends ConfiguredView {

    private static final String TEMPLATE_NAME = "imagesearch.ftl";

	public ImageSearchTestView(DartDemoWebappConfiguration configuration) {
		super(TEMPLATE_NAME, null, 0, configuration);
	}
}
