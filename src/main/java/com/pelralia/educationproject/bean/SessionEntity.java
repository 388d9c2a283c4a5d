/*
 * Pairs a BaseFragment with a name in two public fields that the constructor sets and any caller
 * can change.
 */
package com.pelralia.educationproject.bean;

import com.pelralia.educationproject.base.BaseFragment;

public class SessionEntity {

	public BaseFragment fragment;
	public String name;

	public SessionEntity(BaseFragment fragment, String name) {
		this.fragment = fragment;
		this.name = name;
	}
}
