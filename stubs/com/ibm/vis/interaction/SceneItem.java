/*
 * Stand-in for the visualization engine (a renderer, not rebuilt here): an item drawn in a chart,
 * which the engine hands a data driver with an interactive event.
 */
package com.ibm.vis.interaction;

public class SceneItem {
}
