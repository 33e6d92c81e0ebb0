/* Stand-in for FlutterBoost (com.idlefish.flutterboost, not served by the registry here): only the members this app calls. */
package com.idlefish.flutterboost;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** A page request: page name, its arguments and the id of the page instance. */
public class FlutterBoostRouteOptions {

    private final String pageName;
    private final Map<String, Object> arguments;
    private final String uniqueId;

    private FlutterBoostRouteOptions(Builder builder) {
        this.pageName = builder.pageName;
        this.arguments = builder.arguments;
        this.uniqueId = builder.uniqueId != null ? builder.uniqueId : UUID.randomUUID().toString();
    }

    public String pageName() {
        return pageName;
    }

    public Map<String, Object> arguments() {
        return arguments;
    }

    public String uniqueId() {
        return uniqueId;
    }

    public static class Builder {
        private String pageName;
        private Map<String, Object> arguments = new HashMap<>();
        private String uniqueId;

        public Builder pageName(String pageName) {
            this.pageName = pageName;
            return this;
        }

        public Builder arguments(Map<String, Object> arguments) {
            this.arguments = arguments;
            return this;
        }

        public Builder uniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
            return this;
        }

        public FlutterBoostRouteOptions build() {
            return new FlutterBoostRouteOptions(this);
        }
    }
}
