/*
 * Serves the start page, turning the optional q and p query parameters into an IndexView together
 * with the injected configuration.
 */
package com.cyvelia.archive.web.resource;

import com.cyvelia.archive.web.DartDemoWebappConfiguration;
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

    @Autowired DartDemoWebappConfiguration configuration;

    @GET
    public IndexView getIndex(@QueryParam("q") Optional<String> query, @QueryParam("p") Optional<Integer> page) {
        // Missing parameters fall back to defaults: no q becomes "*" and no p becomes page 0. For
        // example, /?q=art gives query art on page 0.
        return new IndexView(query.or("*"), page.or(0), configuration);
    }
}
