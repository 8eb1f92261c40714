/*
 * Model for the index.ftl template, carrying the configuration and the requested image query
 * through getters the template reads.
 */
package com.cyvelia.archive.web.view;

import com.cyvelia.archive.web.DartPublicWebappConfiguration;
import com.yammer.dropwizard.views.View;

public class IndexView extends View {
    private static final String TEMPLATE_NAME = "index.ftl";
    private final DartPublicWebappConfiguration configuration;
    private final String query;

    public IndexView(DartPublicWebappConfiguration configuration, String query) {
        // Dropwizard resolves the template name relative to this class's package.
        super(TEMPLATE_NAME);
        this.configuration = configuration;
        this.query = query;

    }

    public DartPublicWebappConfiguration getConfiguration() {
        return configuration;
    }

    /**
     * Null when the request had no i parameter.
     */
    public String getQuery() {
        return query;
    }
}
