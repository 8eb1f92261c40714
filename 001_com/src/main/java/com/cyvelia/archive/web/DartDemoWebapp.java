/*
 * Starts a Dropwizard service named image-search. main hands the arguments to Service.run, which
 * calls initialize to register bundles before the empty run hook. Static files are served from
 * configured asset paths and from classpath resource folders. Views are enabled, and a Spring
 * context scanned over the whole archive package is attached through SpringBundle.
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

public class DartDemoWebapp extends Service<DartDemoWebappConfiguration> {

	public static void main(String[] args) throws Exception {
		new DartDemoWebapp().run(args);
	}

	@Override
	public void initialize(
			Bootstrap<DartDemoWebappConfiguration> bootstrap) {
		bootstrap.setName("image-search");
		// Unlike the plain AssetsBundle lines below, these paths can be remapped through the
		// assets section of the configuration.
		bootstrap.addBundle(new ConfiguredAssetsBundle("/images/", "/images"));
		bootstrap.addBundle(new ConfiguredAssetsBundle("/pdf/", "/pdf/"));
		bootstrap.addBundle(new ViewBundle());
		// The Spring context is built here in initialize, which runs before the configuration file
		// is read.
		bootstrap.addBundle(new SpringBundle(applicationContext(), true, true));
		
		bootstrap.addBundle(new AssetsBundle("/resources/js", "/resources/js"));
		bootstrap.addBundle(new AssetsBundle("/resources/css", "/resources/css"));
		bootstrap.addBundle(new AssetsBundle("/resources/images", "/resources/images"));
		bootstrap.addBundle(new AssetsBundle("/resources/template", "/resources/template"));

	}

	/**
	 * Adds nothing to the environment itself; everything is registered through the bundles in
	 * initialize.
	 */
	@Override
	public void run(DartDemoWebappConfiguration configuration,
			Environment environment) throws Exception {
	}

	private ConfigurableApplicationContext applicationContext()
			throws BeansException {
		AnnotationConfigApplicationContext ctx = new AnnotationConfigApplicationContext();
		// Scans all of com.cyvelia.archive; the context is returned without refresh().
		ctx.scan("com.cyvelia.archive");
		return ctx;
	}

}
