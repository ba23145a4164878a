// Stand-in for Create 6's DisplayTargetStats.
package com.simibubi.create.content.redstone.displayLink.target;

public record DisplayTargetStats(int maxRows, int maxColumns) {}
