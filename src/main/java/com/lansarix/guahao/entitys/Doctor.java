/*
 * Holds one doctor's fields, all as strings, with a getter and a setter for each, so a JSON mapper
 * can fill it and screens can read it. It is Serializable because screens pass it whole as an
 * Intent extra; DocGuahaoActivity reads it back from "doctor".
 */
package com.lansarix.guahao.entitys;

import java.io.Serializable;

/**
 * A doctor as the server lists it (fastjson fills it from the doctor JSON).
 */
public class Doctor implements Serializable {

	/**
	 * A fixed serial id keeps a passed or stored Doctor readable as long as its fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String id;
	/**
	 * DocGuahaoActivity sends this code, not id, to DoctorService.getDoctor to fetch the doctor's
	 * slots.
	 */
	private String doctorCode;
	private String doctorName;
	private String info;
	private String job;
	private String doctorLevel;
	private String doctorDept;
	private String sub_specialty;
	private String add;
	/**
	 * The price is kept as the text given and is not parsed here.
	 */
	private String price;
	private String imageUrl;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDoctorCode() {
		return doctorCode;
	}

	public void setDoctorCode(String doctorCode) {
		this.doctorCode = doctorCode;
	}

	public String getDoctorName() {
		return doctorName;
	}

	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public String getJob() {
		return job;
	}

	public void setJob(String job) {
		this.job = job;
	}

	public String getDoctorLevel() {
		return doctorLevel;
	}

	public void setDoctorLevel(String doctorLevel) {
		this.doctorLevel = doctorLevel;
	}

	public String getDoctorDept() {
		return doctorDept;
	}

	public void setDoctorDept(String doctorDept) {
		this.doctorDept = doctorDept;
	}

	public String getSub_specialty() {
		return sub_specialty;
	}

	public void setSub_specialty(String sub_specialty) {
		this.sub_specialty = sub_specialty;
	}

	public String getAdd() {
		return add;
	}

	public void setAdd(String add) {
		this.add = add;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
}
