package gov.va.med.tfs.tfdm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A filter of the Template Filter Data Model (TFDM): its id, the VHIM version it belongs to, its
 * XML definition, and whether it is deleted (a deleted filter is no longer active).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "filterMetaData", propOrder = { "filterId", "vhimVersion", "filterXml", "deleted" })
public class FilterMetaData {

	private String filterId;
	private String vhimVersion;
	private String filterXml;
	private boolean deleted;

	public FilterMetaData() {
	}

	public FilterMetaData(String filterId, String vhimVersion, String filterXml, boolean deleted) {
		this.filterId = filterId;
		this.vhimVersion = vhimVersion;
		this.filterXml = filterXml;
		this.deleted = deleted;
	}

	public String getFilterId() {
		return filterId;
	}

	public String getVhimVersion() {
		return vhimVersion;
	}

	public String getFilterXml() {
		return filterXml;
	}

	public boolean isDeleted() {
		return deleted;
	}
}
