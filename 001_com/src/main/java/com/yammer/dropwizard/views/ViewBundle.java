package com.yammer.dropwizard.views;

import com.yammer.dropwizard.Bundle;
import com.yammer.dropwizard.config.Bootstrap;
import com.yammer.dropwizard.config.Environment;

/**
 * A {@link Bundle} for enabling the support of {@link View}s from resource methods.
 */
public class ViewBundle implements Bundle {
    /**
     * Nothing needs setting up at bootstrap.
     */
    @Override
    public void initialize(Bootstrap<?> bootstrap) {
    }

    @Override
    public void run(Environment environment) {
        // Registers the writer that renders View objects returned from resource methods.
        environment.addProvider(ViewMessageBodyWriter.class);
    }
}
