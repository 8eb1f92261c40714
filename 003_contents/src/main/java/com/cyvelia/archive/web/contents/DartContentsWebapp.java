/*
 * Runs a Dropwizard service that serves static files: main hands its arguments to Dropwizard,
 * initialize registers two asset bundles, and the empty run step adds nothing else.
 */
package com.cyvelia.archive.web.contents;

import com.bazaarvoice.dropwizard.assets.ConfiguredAssetsBundle;
import com.yammer.dropwizard.Service;
import com.yammer.dropwizard.config.Bootstrap;
import com.yammer.dropwizard.config.Environment;

public class DartContentsWebapp extends Service<DartContentsWebappConfiguration> {
    public static void main(String[] args) throws Exception {
        new DartContentsWebapp().run(args);
    }

    @Override
    public void initialize(Bootstrap<DartContentsWebappConfiguration> bootstrap) {
        bootstrap.setName("images-content");
        // Each bundle maps the classpath resource folder given first to the URI path given second,
        // so files under /images/ are served at /images/.
        bootstrap.addBundle(new ConfiguredAssetsBundle("/images/", "/images/"));
        bootstrap.addBundle(new ConfiguredAssetsBundle("/pdf/", "/pdf/"));
    }
    
    @Override
    public void run(DartContentsWebappConfiguration configuration, Environment environment) throws Exception {
        // Nothing to set up here; the asset bundles added in initialize serve all content.
    }
}
