/*
 * Plain holder for a filter group's picture path and its three locale names.
 */
package com.brinedor.starcamera.camera.model;

public class FilterGroup {
    public String bigIcon;
    public String groupName;
    public String groupName_cn;
    public String groupName_tw;
}
