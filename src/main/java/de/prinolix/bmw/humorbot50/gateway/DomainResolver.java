/*
 * Turns the configuration's region and environment into a host name stored as a string resource,
 * with one resource for each of the twelve region and environment pairs. getApiDomain returns the
 * bare host; getWebDomain returns the same host with the protocol resource in front of it. Neither
 * method caches anything: each call reads the configuration and looks up the resources again. Both
 * public methods share one region switch, and each region helper then switches on the environment.
 */
package de.prinolix.bmw.humorbot50.gateway;

import android.content.res.Resources;

import de.prinolix.bmw.humorbot50.R;
import de.prinolix.bmw.humorbot50.config.Configuration;

import kotlin.NoWhenBranchMatchedException;

public final class DomainResolver implements DomainNames {
    private final Configuration configuration;
    private final Resources resources;

    public DomainResolver(Configuration configuration, Resources resources) {
        this.configuration = configuration;
        this.resources = resources;
    }

    @Override
    public String getApiDomain() {
        // A null region, or a null environment in the helpers, makes the enum switch throw
        // NullPointerException before any case is reached.
        Configuration.Region region = configuration.getRegion();
        String domain;
        switch (region) {
            case NORTH_AMERICA:
                domain = northAmericaDomain(configuration.getEnvironment());
                break;
            case REST_OF_THE_WORLD:
                domain = restOfWorldDomain(configuration.getEnvironment());
                break;
            case CHINA:
                domain = chinaDomain(configuration.getEnvironment());
                break;
            default:
                // Reached only if Region has a value not listed above; throwing keeps an unmapped
                // region from producing a null domain.
                throw new NoWhenBranchMatchedException();
        }
        return domain;
    }

    @Override
    public String getWebDomain() {
        Configuration.Region region = configuration.getRegion();
        String domain;
        switch (region) {
            case NORTH_AMERICA:
                // The web form is the same host as the API form for the same configuration,
                // differing only by the protocol prefix.
                domain = withProtocol(northAmericaDomain(configuration.getEnvironment()));
                break;
            case REST_OF_THE_WORLD:
                domain = withProtocol(restOfWorldDomain(configuration.getEnvironment()));
                break;
            case CHINA:
                domain = withProtocol(chinaDomain(configuration.getEnvironment()));
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return domain;
    }

    /**
     * Each environment maps to its own resource id; getString throws Resources.NotFoundException
     * if the id has no value.
     */
    private String chinaDomain(Configuration.Environment environment) {
        switch (environment) {
            case DAILY:
                return resources.getString(R.string.CHINA_DAILY_DOMAIN_NAME);
            case DEVELOPMENT:
                return resources.getString(R.string.CHINA_DEVELOPMENT_DOMAIN_NAME);
            case INTEGRATION:
                return resources.getString(R.string.CHINA_INTEGRATION_DOMAIN_NAME);
            case PRODUCTION:
                return resources.getString(R.string.CHINA_PRODUCTION_DOMAIN_NAME);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Same mapping as chinaDomain, drawing on the North America resources.
     */
    private String northAmericaDomain(Configuration.Environment environment) {
        switch (environment) {
            case DAILY:
                return resources.getString(R.string.NORTH_AMERICA_DAILY_DOMAIN_NAME);
            case DEVELOPMENT:
                return resources.getString(R.string.NORTH_AMERICA_DEVELOPMENT_DOMAIN_NAME);
            case INTEGRATION:
                return resources.getString(R.string.NORTH_AMERICA_INTEGRATION_DOMAIN_NAME);
            case PRODUCTION:
                return resources.getString(R.string.NORTH_AMERICA_PRODUCTION_DOMAIN_NAME);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Same mapping as chinaDomain, drawing on the rest-of-the-world resources.
     */
    private String restOfWorldDomain(Configuration.Environment environment) {
        switch (environment) {
            case DAILY:
                return resources.getString(R.string.REST_OF_THE_WORLD_DAILY_DOMAIN_NAME);
            case DEVELOPMENT:
                return resources.getString(R.string.REST_OF_THE_WORLD_DEVELOPMENT_DOMAIN_NAME);
            case INTEGRATION:
                return resources.getString(R.string.REST_OF_THE_WORLD_INTEGRATION_DOMAIN_NAME);
            case PRODUCTION:
                return resources.getString(R.string.REST_OF_THE_WORLD_PRODUCTION_DOMAIN_NAME);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Plain concatenation with no separator added: a protocol string P and a host H give P
     * immediately followed by H, so any separator must already be part of the protocol resource.
     */
    private String withProtocol(String domain) {
        return resources.getString(R.string.HTTPS_TRANSFER_PROTOCOL) + domain;
    }
}
