/*
 * Page model for catalogue.ftl. It exposes one Catalogue to the template alongside the
 * configuration and page from ConfiguredView, with a null query.
 */
package com.cyvelia.archive.web.view;

import com.cyvelia.archive.web.DartDemoWebappConfiguration;
import com.cyvelia.archive.web.model.Catalogue;

public class CatalogueView extends ConfiguredView {
    private static final String TEMPLATE_NAME = "catalogue.ftl";

    private Catalogue catalogue;

    public CatalogueView(Catalogue catalogue, int page, DartDemoWebappConfiguration configuration) {
        super(TEMPLATE_NAME, null, page, configuration);
        this.catalogue = catalogue;
    }

    public Catalogue getCatalogue() {
		return catalogue;
	}
}
