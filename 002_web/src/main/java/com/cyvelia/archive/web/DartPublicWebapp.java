/*
 * Starts the web service by handing the command-line arguments to Dropwizard's Service.run.
 * initialize names the service and attaches bundles for template views, a Spring context and
 * static files, all before any configuration is read.
 */
package com.cyvelia.archive.web;

import com.bazaarvoice.dropwizard.assets.ConfiguredAssetsBundle;
import com.github.nhuray.dropwizard.spring.SpringBundle;
import com.yammer.dropwizard.Service;
import com.yammer.dropwizard.assets.AssetsBundle;
import com.yammer.dropwizard.config.Bootstrap;
import com.yammer.dropwizard.config.Environment;
import com.yammer.dropwizard.views.ViewBundle;

import org.springframework.beans.BeansException;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * Dropwizard service; its HTTP resources are Spring components picked up from the com.cyvelia.archive
 * scan rather than registered in run.
 */
public class DartPublicWebapp extends Service<DartPublicWebappConfiguration> {
    public static void main(String[] args) throws Exception {
        new DartPublicWebapp().run(args);
    }

    @Override
    public void initialize(Bootstrap<DartPublicWebappConfiguration> bootstrap) {
        bootstrap.setName("image-search");
        bootstrap.addBundle(new ViewBundle());
        // The context comes back scanned but not yet refreshed. The two true flags ask the bundle
        // to expose Dropwizard's configuration and environment to Spring, and IndexResource's
        // autowired configuration depends on that.
        bootstrap.addBundle(new SpringBundle(applicationContext(), true, true));
        // Each AssetsBundle serves a classpath folder at the same URI path. For example,
        // /resources/css/site.css is read from resources/css inside the jar.
        bootstrap.addBundle(new AssetsBundle("/resources/js", "/resources/js"));
        bootstrap.addBundle(new AssetsBundle("/resources/css", "/resources/css"));
        bootstrap.addBundle(new AssetsBundle("/resources/images", "/resources/images"));
        // Like AssetsBundle, this maps a classpath folder to a URI path, but the assets section of
        // the configuration (read via getAssetsConfiguration) can redirect it.
        bootstrap.addBundle(new ConfiguredAssetsBundle("/images/", "/images"));
        bootstrap.addBundle(new ConfiguredAssetsBundle("/pdf/", "/pdf/"));
    }

    private ConfigurableApplicationContext applicationContext() throws BeansException {
        AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext();
        // Registers every annotated component under this package, including IndexResource.
        context.scan("com.cyvelia.archive");
        return context;
    }

    @Override
    public void run(DartPublicWebappConfiguration configuration, Environment environment) throws Exception {
    }
}
