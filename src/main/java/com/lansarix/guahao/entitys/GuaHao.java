/*
 * Holds one appointment's fields as strings, each with a getter and a setter, so a JSON mapper can
 * fill it and list screens can show it. Being Serializable, a whole appointment can travel as an
 * Intent extra.
 */
package com.lansarix.guahao.entitys;

import java.io.Serializable;

/**
 * One appointment of the user, as /user/subscribe lists it.
 */
public class GuaHao implements Serializable {

	/**
	 * A fixed serial id keeps serialized appointments compatible while the field set stays the
	 * same.
	 */
	private static final long serialVersionUID = 1L;

	private String doctorName;
	private String dept;
	private String taketime;
	private String takeadd;
	private String timeSlot;
	private String number;
	private String cost;
	private String channel;
	/**
	 * state and stateurl are separate plain strings; nothing here ties one to the other or checks
	 * their values.
	 */
	private String state;
	private String stateurl;

	public String getDoctorName() {
		return doctorName;
	}

	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}

	public String getDept() {
		return dept;
	}

	public void setDept(String dept) {
		this.dept = dept;
	}

	public String getTaketime() {
		return taketime;
	}

	public void setTaketime(String taketime) {
		this.taketime = taketime;
	}

	public String getTakeadd() {
		return takeadd;
	}

	public void setTakeadd(String takeadd) {
		this.takeadd = takeadd;
	}

	public String getTimeSlot() {
		return timeSlot;
	}

	public void setTimeSlot(String timeSlot) {
		this.timeSlot = timeSlot;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getCost() {
		return cost;
	}

	public void setCost(String cost) {
		this.cost = cost;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getStateurl() {
		return stateurl;
	}

	public void setStateurl(String stateurl) {
		this.stateurl = stateurl;
	}
}
