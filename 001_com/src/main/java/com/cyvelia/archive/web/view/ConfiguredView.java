/*
 * Base for the app's Dropwizard views, holding the configuration, search query and page number
 * that templates read through its getters. Subclasses either pass their own template name or use
 * the shorter constructor, which falls back to index.ftl.
 */
package com.cyvelia.archive.web.view;

import com.cyvelia.archive.web.DartDemoWebappConfiguration;
import com.yammer.dropwizard.views.View;

public abstract class ConfiguredView extends View {
	private static final String TEMPLATE_NAME = "index.ftl";

	private DartDemoWebappConfiguration configuration;
	private String query;
	private int page;

	protected ConfiguredView(String templateName, String query, int page,
		DartDemoWebappConfiguration configuration) {
		super(templateName);
		this.configuration = configuration;
		this.query = query;
		this.page = page;
	}

	protected ConfiguredView(String query, int page,
		DartDemoWebappConfiguration configuration) {
		this(TEMPLATE_NAME, query, page, configuration);
	}

	public DartDemoWebappConfiguration getConfiguration() {
		return configuration;
	}

	public String getQuery() {
		return query;
	}

	public int getPage() {
		return page;
	}
}
