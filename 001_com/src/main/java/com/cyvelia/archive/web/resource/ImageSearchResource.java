/*
 * Accepts an uploaded image as multipart form data, stores it under the configured images root and
 * runs an image search on it. uploadFile writes the request stream to a uniquely named file in the
 * upload folder and passes its absolute path to getSearchImage. That method queries the search
 * service through an ImageSearcherClient and returns the results as JSON, with the stored image
 * path made relative to the images root.
 */
package com.cyvelia.archive.web.resource;

import com.cyvelia.archive.image.search.model.ImageSearchResult;
import com.cyvelia.archive.web.DartDemoWebappConfiguration;
import com.cyvelia.archive.web.helper.ImageSearcherClient;
import com.google.common.io.Files;
import com.google.common.io.InputSupplier;
import com.sun.jersey.core.header.FormDataContentDisposition;
import com.sun.jersey.multipart.FormDataParam;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

import javax.ws.rs.Consumes;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Path("/search/image")
@Produces(MediaType.APPLICATION_JSON)
@Component
public class ImageSearchResource {

    private static final Logger log = LoggerFactory.getLogger(ImageSearchResource.class);

    @Autowired private DartDemoWebappConfiguration configuration;

    @POST @Consumes("multipart/form-data")
    public Response uploadFile(
			@FormDataParam("file") final InputStream stream,
			@FormDataParam("file") FormDataContentDisposition fileDetail,
			@FormDataParam("strategy") String strategy,
			@FormDataParam("all") @DefaultValue("true") boolean all) throws Exception {
    	// The stored name keeps only the client's extension and uses a random UUID as the base
    	// name, so holiday.JPG becomes <uuid>.JPG. A name without an extension gives a trailing
    	// dot.
    	String ext = FilenameUtils.getExtension(fileDetail.getFileName());
    	String tempname = UUID.randomUUID().toString() + "." + ext;
    	File outputFolder = new File(configuration.getImagesRoot(), configuration.getUploadDir());
    	// Creates the upload folder and any missing parents on first use; an existing folder is
    	// left as is.
    	outputFolder.mkdirs();
		File output = new File(outputFolder, tempname);
    	// Guava copies whatever the supplier returns into the output file, and this supplier hands
    	// back the request's own stream.
    	Files.copy(new InputSupplier<InputStream>() {
			@Override
			public InputStream getInput() throws IOException {
				return stream;
			}
    	}, output);
    	return getSearchImage(output.getAbsolutePath(), strategy, all);
    }

	private Response getSearchImage(String absolutePath, String strategy, boolean all) {
		ImageSearcherClient client = new ImageSearcherClient(configuration.getImageSearchUrl(), absolutePath, strategy, all);
		ImageSearchResult results = client.search();
		// Removing the images root from the absolute path leaves the relative location. For
		// example, root /data/img and file /data/img/uploads/a.jpg give /uploads/a.jpg.
		String image = StringUtils.replace(absolutePath, configuration.getImagesRoot(), "");
		log.debug("images {}", results.getImages());
		// A new result is built so the response pairs the relative uploaded path with the images
		// and ms value from the search.
		return Response.ok(new ImageSearchResult(image, results.getImages(), results.getMs())).build();
	}
}
