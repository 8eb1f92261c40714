/*
 * View for the default index.ftl template, carrying the query and page number.
 */
package com.cyvelia.archive.web.view;

import com.cyvelia.archive.web.DartDemoWebappConfiguration;

public class IndexView extends ConfiguredView {

	public IndexView(String query, int page,
		DartDemoWebappConfiguration configuration) {
		super(query, page, configuration);
	}
}
