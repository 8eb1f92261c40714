/*
 * Starts the public webapp from test.yml and checks, over HTTP, that the search page passes its
 * query and the Solr address to the search script.
 */
package com.cyvelia.archive.web;

import static org.fest.assertions.api.Assertions.assertThat;

import com.sun.jersey.api.client.Client;
import com.yammer.dropwizard.testing.junit.DropwizardServiceRule;

import org.junit.ClassRule;
import org.junit.Test;

public class DartPublicWebappTest {
    @ClassRule
    public static final DropwizardServiceRule<DartPublicWebappConfiguration> SERVICE =
            new DropwizardServiceRule<DartPublicWebappConfiguration>(DartPublicWebapp.class, "src/test/resources/test.yml");

    private static String get(String path) {
        return Client.create().resource("http://localhost:" + SERVICE.getLocalPort() + path).get(String.class);
    }

    @Test
    public void handsTheSearchScriptItsQuery() {
        // This app reads its query from i rather than q, and the page carries the solrUrl from
        // test.yml.
        assertThat(get("/?i=winter")).contains("value=\"winter\"").contains("query: \"winter\"")
                .contains("solrUrl: \"http://localhost:18983/solr/archive\"");
        // The script fetches /select with a JSONP callback, so the browser can load the results
        // through a script tag.
        assertThat(get("/resources/js/search.js")).contains("/select?wt=json&json.wrf=showCatalogues");
    }
}
