package com.cyvelia.archive.web.contents;

import com.bazaarvoice.dropwizard.assets.AssetsBundleConfiguration;
import com.bazaarvoice.dropwizard.assets.AssetsConfiguration;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.yammer.dropwizard.config.Configuration;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

/**
 * Only the assets section: its overrides map /images/ and /pdf/ to the archive's folders.
 */
public class DartContentsWebappConfiguration extends Configuration implements AssetsBundleConfiguration {
    @Valid @NotNull @JsonProperty
    AssetsConfiguration assets = new AssetsConfiguration();

    public AssetsConfiguration getAssetsConfiguration() {
        return assets;
    }
}
