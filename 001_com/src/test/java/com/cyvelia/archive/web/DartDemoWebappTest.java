package com.cyvelia.archive.web;

import static org.fest.assertions.api.Assertions.assertThat;

import com.cyvelia.stubs.SolrStandIn;
import com.sun.jersey.api.client.Client;
import com.sun.net.httpserver.HttpServer;
import com.yammer.dropwizard.testing.junit.DropwizardServiceRule;

import java.io.File;
import java.io.IOException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;

public class DartDemoWebappTest {
	private static final File IMAGES_ROOT = new File("../data/images").getAbsoluteFile();

	static {
		System.setProperty("dw.imagesRoot", IMAGES_ROOT.getPath());
	}

	@ClassRule
	public static final DropwizardServiceRule<DartDemoWebappConfiguration> SERVICE =
			new DropwizardServiceRule<DartDemoWebappConfiguration>(DartDemoWebapp.class, "src/test/resources/test.yml");

	private static HttpServer solr;

	@BeforeClass
	public static void startStandIns() throws IOException {
		solr = SolrStandIn.start(18983, "/solr/archive", new File("../stubs/solr/catalogues.json"));
	}

	@AfterClass
	public static void stopStandIns() {
		solr.stop(0);
	}

	private static String get(String path) {
		return Client.create().resource("http://localhost:" + SERVICE.getLocalPort() + path).get(String.class);
	}

	@Test
	public void showsTheCatalogueFromSolr() {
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
		assertThat(get("/catalogue/cat%20002:winter/Mountains"))
				.contains("<h1>Mountains in Winter</h1>")
				.contains("<li>Paul Stein</li><li>Ida Moss</li>");
	}
}
