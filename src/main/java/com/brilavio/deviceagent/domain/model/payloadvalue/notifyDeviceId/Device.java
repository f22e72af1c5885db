/*
 * Holds the five device fields that NotifyDeviceId sends; getDevice fills them, taking brand and
 * build number from android.os.Build and setting os to Android. Instances are made through
 * newBuilder.
 */
package com.brilavio.deviceagent.domain.model.payloadvalue.notifyDeviceId;

import java.util.Objects;

/**
 * Device details sent in NotifyDeviceId.
 */
public class Device {

    public String brand;
    public String model;
    public String os;
    public String osVersion;
    public String buildNumber;

    public String getBrand() {
        return brand;
    }

    public String getModel() {
        return model;
    }

    public String getOs() {
        return os;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getBuildNumber() {
        return buildNumber;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Device)) return false;
        Device that = (Device) o;
        // Every field takes part, and Objects.equals lets two nulls match, so a Device with only a
        // model equals another with the same model and nothing else.
        return Objects.equals(brand, that.brand) && Objects.equals(model, that.model) && Objects.equals(os, that.os)
                && Objects.equals(osVersion, that.osVersion) && Objects.equals(buildNumber, that.buildNumber);
    }

    @Override
    public int hashCode() {
        return Objects.hash(brand, model, os, osVersion, buildNumber);
    }

    public static class Builder {
        /**
         * Each builder creates one Device up front, and every with call sets a field on it
         * directly.
         */
        private final Device device = new Device();

        public Builder withBrand(String brand) {
            device.brand = brand;
            return this;
        }

        public Builder withModel(String model) {
            device.model = model;
            return this;
        }

        public Builder withOS(String os) {
            device.os = os;
            return this;
        }

        public Builder withOSVersion(String osVersion) {
            device.osVersion = osVersion;
            return this;
        }

        public Builder withBuildNumber(String buildNumber) {
            device.buildNumber = buildNumber;
            return this;
        }

        /**
         * Returns that same instance rather than a copy, so reusing the builder after build
         * changes the Device already handed out.
         */
        public Device build() {
            return device;
        }
    }
}
