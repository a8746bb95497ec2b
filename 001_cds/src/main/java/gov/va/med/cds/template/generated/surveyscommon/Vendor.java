/*
 * Binds a vendor record by field access, in which two field pairs carry the same number and name.
 * Reading vendorNumber or vendorName falls back to number or name when null, and setting number or
 * name also fills the matching vendor field.
 */
package gov.va.med.cds.template.generated.surveyscommon;

import gov.va.med.cds.template.generated.surveys.HTVendor;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Vendor", propOrder = {
"vendorNumber",
"vendorName",
"number",
"name",
"id"
})
@XmlSeeAlso({
	HTVendor.class
})
public class Vendor {

	protected String vendorNumber;
	protected String vendorName;
	protected String number;
	protected String name;
	protected Long id;

	// The fallback applies only while vendorNumber is null, so a vendorNumber set directly hides a
	// different number.
	public String getVendorNumber() {
		if(this.vendorNumber == null) return this.number;
		return this.vendorNumber;
	}
	public void setVendorNumber(String value) {
		this.vendorNumber = value;
	}
	public String getVendorName() {
		if(this.vendorName == null) return this.name;
		return this.vendorName;
	}
	public void setVendorName(String value) {
		this.vendorName = value;
	}

	public Long getId() {
		return this.id;
	}
	public void setId(Long id) {
		this.id = id;
	}

	public String getNumber() {
		return this.number;
	}
	// Setting number to null also clears vendorNumber.
	public void setNumber(String number) {
		this.setVendorNumber(number);
		this.number = number;
	}

	public String getName() {
		return this.name;
	}
	public void setName(String name) {
		this.setVendorName(name);
		this.name = name;
	}
}
