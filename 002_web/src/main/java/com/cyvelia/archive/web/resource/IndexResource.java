/*
 * Serves the root page as HTML by wrapping the optional i query parameter and the injected
 * configuration in an IndexView for Dropwizard's view support to render.
 */
package com.cyvelia.archive.web.resource;

import com.cyvelia.archive.web.DartPublicWebappConfiguration;
import com.cyvelia.archive.web.view.IndexView;
import com.google.common.base.Optional;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Path("/")
@Produces(MediaType.TEXT_HTML)
@Component
public class IndexResource {
    @Autowired
    DartPublicWebappConfiguration configuration;

    @GET
    public IndexView getIndex(@QueryParam("i") final Optional<String> image) {
        // A request without i passes null, so the view's query is null rather than an empty
        // string.
        return new IndexView(configuration, image.orNull());
    }
}
