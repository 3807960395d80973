package com.qualeno.alien.model;

/**
 * App version info from kvconfig/endpoints. The version codes are numeric strings.
 */
public class UpdateEntity {
    public String version_code;
    public String version_min_code;
    public String upgrade_description;
    public String upgrade_url;
}
