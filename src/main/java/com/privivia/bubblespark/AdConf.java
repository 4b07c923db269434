package com.privivia.bubblespark;

/**
 * One ad network of the online config's banner or pop list, with its weight in the pick.
 */
public class AdConf {
	private String name;
	private int priority;

	public AdConf(String name, int priority) {
		this.name = name;
		this.priority = priority;
	}

	public String getName() {
		return name;
	}

	public int getPriority() {
		return priority;
	}
}
