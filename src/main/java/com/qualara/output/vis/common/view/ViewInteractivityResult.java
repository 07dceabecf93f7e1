package com.qualara.output.vis.common.view;

/** What a data driver gives back for an interactive event of a chart. */
public class ViewInteractivityResult {
}
