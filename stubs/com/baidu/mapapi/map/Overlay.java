// Stand-in for the map SDK's overlay (the map SDK is not served by any registry).
package com.baidu.mapapi.map;

/**
 * Something drawn over the map.
 */
public class Overlay {
}
