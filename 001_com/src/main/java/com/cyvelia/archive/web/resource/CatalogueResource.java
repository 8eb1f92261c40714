/*
 * Serves the HTML page for one catalogue. The GET handler looks up the record by the id path
 * segment through the injected SolrClient, then wraps it with the shared configuration in a
 * CatalogueView.
 */
package com.cyvelia.archive.web.resource;

import com.cyvelia.archive.web.DartDemoWebappConfiguration;
import com.cyvelia.archive.web.helper.SolrClient;
import com.cyvelia.archive.web.model.Catalogue;
import com.cyvelia.archive.web.view.CatalogueView;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Path("/catalogue/{id}/{title}")
@Produces(MediaType.TEXT_HTML)
@Component
public class CatalogueResource {

    @Autowired SolrClient solrClient;
    @Autowired DartDemoWebappConfiguration configuration;

    @GET
    public CatalogueView getCatalogue(@PathParam("id") String catalogueId, @PathParam("title") String title) {
    	// The title segment only has to match the URL pattern; the lookup uses the id alone.
    	Catalogue catalogue = solrClient.getCatalogue(catalogueId);
        // Page 0 is passed, and CatalogueView supplies a null query to its parent view.
        return new CatalogueView(catalogue, 0, configuration);
    }
}
