/*
 * Holds settings that Jackson binds from the service's configuration file and Bean Validation
 * checks at startup: an images host, a Solr URL and the asset overrides used by
 * ConfiguredAssetsBundle.
 */
package com.cyvelia.archive.web;

import com.bazaarvoice.dropwizard.assets.AssetsBundleConfiguration;
import com.bazaarvoice.dropwizard.assets.AssetsConfiguration;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.yammer.dropwizard.config.Configuration;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.NotEmpty;

public class DartPublicWebappConfiguration extends Configuration implements AssetsBundleConfiguration {
    /**
     * NotEmpty rejects both a missing key (null) and an empty string, so startup fails on either.
     */
    @NotEmpty @JsonProperty
    String imagesHost;
    @NotEmpty @JsonProperty
    String solrUrl;
    @Valid @NotNull @JsonProperty
    AssetsConfiguration assets = new AssetsConfiguration();

    public AssetsConfiguration getAssetsConfiguration() {
        return assets;
    }
    
    public String getImagesHost() {
        return imagesHost;
    }
    
    public String getSolrUrl() {
        return solrUrl;
    }
    
    /**
     * Returns the same instance as getAssetsConfiguration, the accessor the
     * AssetsBundleConfiguration interface requires.
     */
    public AssetsConfiguration getAssets() {
        return assets;
    }
}
