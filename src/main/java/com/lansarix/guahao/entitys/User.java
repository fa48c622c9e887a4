package com.lansarix.guahao.entitys;

import java.io.Serializable;

/**
 * The logged-in user, as /user/userInfo returns it.
 */
public class User implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
