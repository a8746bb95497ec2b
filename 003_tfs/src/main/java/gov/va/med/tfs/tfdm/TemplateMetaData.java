package gov.va.med.tfs.tfdm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A template of the Template Filter Data Model (TFDM): its id, the VHIM version it belongs to, its
 * XML definition, and whether it is deleted (a deleted template is no longer active).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "templateMetaData", propOrder = { "templateId", "vhimVersion", "templateXml", "deleted" })
public class TemplateMetaData {

	private String templateId;
	private String vhimVersion;
	private String templateXml;
	private boolean deleted;

	public TemplateMetaData() {
	}

	public TemplateMetaData(String templateId, String vhimVersion, String templateXml, boolean deleted) {
		this.templateId = templateId;
		this.vhimVersion = vhimVersion;
		this.templateXml = templateXml;
		this.deleted = deleted;
	}

	public String getTemplateId() {
		return templateId;
	}

	public String getVhimVersion() {
		return vhimVersion;
	}

	public String getTemplateXml() {
		return templateXml;
	}

	public boolean isDeleted() {
		return deleted;
	}
}
