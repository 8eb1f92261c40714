/*
 * Starts the contents webapp from test.yml and checks that it serves archive files byte for byte
 * from ../data, and that a missing file answers 404.
 */
package com.cyvelia.archive.web.contents;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.common.io.ByteStreams;
import com.google.common.io.Files;
import com.yammer.dropwizard.testing.junit.DropwizardServiceRule;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.ClassRule;
import org.junit.Test;

public class DartContentsWebappTest {
    @ClassRule
    public static final DropwizardServiceRule<DartContentsWebappConfiguration> SERVICE =
            new DropwizardServiceRule<DartContentsWebappConfiguration>(DartContentsWebapp.class, "src/test/resources/test.yml");

    /**
     * A raw HttpURLConnection lets a test read the status code; getInputStream would throw on a
     * 404.
     */
    private HttpURLConnection get(String path) throws IOException {
        return (HttpURLConnection) new URL("http://localhost:" + SERVICE.getLocalPort() + path).openConnection();
    }

    @Test
    public void servesTheArchiveFiles() throws IOException {
        // One sample is taken from each mapped folder, /images/ and /pdf/.
        for (String file : new String[] { "images/covers/sunset.jpg", "pdf/mountain.pdf" }) {
            byte[] served = ByteStreams.toByteArray(get("/" + file).getInputStream());
            assertArrayEquals(file, Files.toByteArray(new File("../data/" + file)), served);
        }
    }

    @Test
    public void missingFileIsNotFound() throws IOException {
        // getResponseCode returns the 404 without throwing, unlike reading the body.
        assertEquals(404, get("/images/covers/none.jpg").getResponseCode());
    }
}
