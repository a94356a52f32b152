/*
 * Holds which of three deployment environments is in use, chosen through the builder, and answers
 * a check for each one by comparing the stored name.
 */
package com.lorlavo.sdk.caldeno.core.models;

public class Environment {

    static final String STAGING = "staging";
    static final String DEVELOPMENT = "development";
    static final String PROD = "prod";
    private String env;

    private Environment(String env) {
        this.env = env;
    }

    public boolean isStaging() {
        return env.equals(STAGING);
    }

    public boolean isProd() {
        return env.equals(PROD);
    }

    public boolean isDevelopment() {
        return env.equals(DEVELOPMENT);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private String env;

        public Builder development() {
            this.env = DEVELOPMENT;
            return this;
        }

        public Builder staging() {
            this.env = STAGING;
            return this;
        }

        public Builder prod() {
            this.env = PROD;
            return this;
        }

        /**
         * The last of development, staging or prod called before build wins; if none was called
         * the stored name is null, and every is check on the result then throws
         * NullPointerException.
         */
        public Environment build() {
            return new Environment(env);
        }
    }
}
