/*
 * Request wrapper for the createTemplateMetaData operation. JAXB unmarshals the SOAP body element
 * into this object, and its single field is handed to the service method as the argument.
 */
package gov.va.med.tfs.jaxws;

import gov.va.med.tfs.tfdm.TemplateMetaData;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
  * Class used by JAXB to bind the SOAP/WSDL to the SEI.
 */
@XmlRootElement(name = "createTemplateMetaData", namespace = "http://tfs.med.DNS   /")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createTemplateMetaData", namespace = "http://tfs.med.DNS   /")
public class CreateTemplateMetaData {
	
	@XmlElement(name = "templateMetaData", namespace = "")
    private TemplateMetaData templateMetaData;

    public TemplateMetaData getTemplateMetaData() {
        return this.templateMetaData;
    }

    public void setTemplateMetaData(TemplateMetaData templateMetaData) {
        this.templateMetaData = templateMetaData;
    }
}
