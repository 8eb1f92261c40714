/*
 * Serves the image search test page at /search/image/test as HTML. Each request renders an
 * ImageSearchTestView built from the injected configuration.
 */
package com.cyvelia.archive.web.resource;

import com.cyvelia.archive.web.DartDemoWebappConfiguration;
import com.cyvelia.archive.web.view.ImageSearchTestView;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Path("/search/image/test")
@Produces(MediaType.TEXT_HTML)
@Component
public class ImageSearchTestResource {

    @Autowired DartDemoWebappConfiguration configuration;

    @GET
    public ImageSearchTestView getImageView() {
        // A fresh view is created per request, with no query or paging input.
        return new ImageSearchTestView(configuration);
    }
}
