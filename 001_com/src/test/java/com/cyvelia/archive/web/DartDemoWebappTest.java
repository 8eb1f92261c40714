/*
 * Starts the demo webapp from test.yml and, beside it, local HTTP servers on ports 18983 and 18984
 * that answer Solr and image-search requests, then drives the webapp over HTTP with a Jersey
 * client. The tests check the catalogue page, the image search form, uploads posted for search,
 * and the query and page handed to the search script.
 */
package com.cyvelia.archive.web;

import static org.fest.assertions.api.Assertions.assertThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cyvelia.archive.image.search.model.ImageSearchResult;
import com.cyvelia.stubs.ImageSearcherStandIn;
import com.cyvelia.stubs.SolrStandIn;
import com.sun.jersey.api.client.Client;
import com.sun.jersey.api.client.WebResource;
import com.sun.jersey.multipart.FormDataMultiPart;
import com.sun.jersey.multipart.file.FileDataBodyPart;
import com.sun.net.httpserver.HttpServer;
import com.yammer.dropwizard.testing.junit.DropwizardServiceRule;

import java.io.File;
import java.io.IOException;

import javax.ws.rs.core.MediaType;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;

public class DartDemoWebappTest {
	/**
	 * Resolved once against the working directory, so the system property and the upload checks
	 * use the same absolute folder.
	 */
	private static final File IMAGES_ROOT = new File("../data/images").getAbsoluteFile();

	static {
		// Static initialisers run in textual order, so this is set before SERVICE starts the
		// webapp; Dropwizard reads dw.-prefixed properties as overrides of the YAML configuration.
		System.setProperty("dw.imagesRoot", IMAGES_ROOT.getPath());
	}

	@ClassRule
	public static final DropwizardServiceRule<DartDemoWebappConfiguration> SERVICE =
			new DropwizardServiceRule<DartDemoWebappConfiguration>(DartDemoWebapp.class, "src/test/resources/test.yml");

	private static HttpServer solr;
	private static HttpServer imageSearcher;

	@BeforeClass
	public static void startStandIns() throws IOException {
		// Answers /solr/archive/catalogue and /solr/archive/select from the documents in
		// catalogues.json.
		solr = SolrStandIn.start(18983, "/solr/archive", new File("../stubs/solr/catalogues.json"));
		// Scores every image below IMAGES_ROOT except the upload folder, so the test's own uploads
		// never appear as candidates.
		imageSearcher = ImageSearcherStandIn.start(18984, "/search", IMAGES_ROOT);
	}

	@AfterClass
	public static void stopStandIns() {
		// A delay of 0 stops the servers at once, without waiting for open exchanges.
		solr.stop(0);
		imageSearcher.stop(0);
	}

	private static WebResource resource(String path) {
		// The port is read from the rule because the webapp listens where test.yml tells it to.
		return Client.create().resource("http://localhost:" + SERVICE.getLocalPort() + path);
	}

	private static String get(String path) {
		return resource(path).get(String.class);
	}

	/**
	 * Posts the form and checks that the webapp saved the upload under /upload/ inside
	 * IMAGES_ROOT, then deletes the file so that later runs start without it.
	 */
	private static ImageSearchResult searchImage(FormDataMultiPart form) {
		ImageSearchResult result = resource("/search/image").type(MediaType.MULTIPART_FORM_DATA_TYPE)
				.post(ImageSearchResult.class, form);
		File upload = new File(IMAGES_ROOT, result.getImage());
		assertTrue(result.getImage(), result.getImage().startsWith("/upload/") && upload.isFile());
		upload.delete();
		return result;
	}

	/**
	 * The part named "file" matches the form field that the test page shows.
	 */
	private static FormDataMultiPart upload(String sample) {
		return (FormDataMultiPart) new FormDataMultiPart().field("strategy", "SURF")
				.bodyPart(new FileDataBodyPart("file", new File(IMAGES_ROOT, sample)));
	}

	@Test
	public void showsTheCatalogueFromSolr() {
		// The escaped "&amp;" shows that the title from Solr is HTML-escaped in the page.
		assertThat(get("/catalogue/cat-001/Sunsets"))
				.contains("<title>Sunsets &amp; Harbours</title>")
				.contains("<li>Anna Berg</li><li>Jon Lake</li>")
				.contains("<li>Mia Holt</li>")
				.contains("Harbour Gallery")
				.contains("Northlight Press")
				.contains("src=\"http://localhost:8090/images/covers/sunset.jpg\"");
	}

	@Test
	public void findsAnIdThatHoldsSolrSyntax() {
		// The path decodes to the id "cat 002:winter"; SolrStandIn.find ends a value at an
		// unescaped space, so the page is found only if the space reaches Solr escaped.
		assertThat(get("/catalogue/cat%20002:winter/Mountains"))
				.contains("<h1>Mountains in Winter</h1>")
				.contains("<li>Paul Stein</li><li>Ida Moss</li>");
	}

	@Test
	public void showsTheImageSearchForm() {
		assertThat(get("/search/image/test"))
				.contains("<form id=\"search\" action=\"/search/image\"")
				.contains("name=\"file\"")
				.contains("var imagesUrl = \"http://localhost:8090/images\"");
	}

	@Test
	public void searchesByAnUploadedImage() {
		// The upload is a copy of mountain.jpg, so the original has a difference of 0 and the top
		// score of 1. The type echoes the SURF strategy.
		ImageSearchResult result = searchImage(upload("covers/mountain.jpg"));
		assertEquals(3, result.getImages().size());
		assertEquals("/covers/mountain.jpg", result.getImages().get(0).getPath());
		assertEquals("SURF", result.getImages().get(0).getType());
	}

	@Test
	public void searchesForTheBestMatchOnly() {
		// With all set to false, only the single best match is expected back.
		ImageSearchResult result = searchImage(upload("covers/chessboard.jpg").field("all", "false"));
		assertEquals(1, result.getImages().size());
		assertEquals("/covers/chessboard.jpg", result.getImages().get(0).getPath());
	}

	@Test
	public void handsTheSearchScriptItsQueryAndPage() {
		// Without parameters the script gets query "*" and page 0; q and p fill the input box and
		// the script.
		assertThat(get("/")).contains("query: \"*\"").contains("page: 0");
		assertThat(get("/?q=winter&p=2")).contains("value=\"winter\"").contains("query: \"winter\"").contains("page: 2");
		// The json.wrf callback makes /select answer JSONP, which is wrapped as
		// showCatalogues(...).
		assertThat(get("/resources/js/search.js")).contains("/select?wt=json&json.wrf=showCatalogues");
	}
}
