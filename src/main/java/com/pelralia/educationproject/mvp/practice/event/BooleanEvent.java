/*
 * Holds one boolean fixed at construction; the constructor argument always replaces the true
 * default.
 */
package com.pelralia.educationproject.mvp.practice.event;

public class BooleanEvent {
	private boolean flag = true;

	public BooleanEvent(boolean flag) {
		this.flag = flag;
	}

	public boolean isFlag() {
		return flag;
	}
}
