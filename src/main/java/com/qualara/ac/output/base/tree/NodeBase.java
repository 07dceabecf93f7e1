/*
 * Holds the id and name that every node of the output tree writes; subclasses such as LeafJson add
 * their own content.
 */
package com.qualara.ac.output.base.tree;

/** A node of the output tree, as it is written into the stats JSON. */
public abstract class NodeBase {
	private String id;
	private String name;

	protected NodeBase(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
