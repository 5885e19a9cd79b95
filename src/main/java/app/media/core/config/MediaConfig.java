/*
 * Builder holds one int; setValue returns the builder for chaining.
 */
package app.media.core.config;

public class MediaConfig {

    public static class Builder {
        public int value;

        public Builder setValue(int value) {
            this.value = value;
            return this;
        }
    }
}
