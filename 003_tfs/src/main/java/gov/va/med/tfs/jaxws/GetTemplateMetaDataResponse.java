/*
 * Response wrapper for getTemplateMetaData, carrying the TemplateMetaData record from the service
 * method. JAXB marshals that record's own mapping inside the return element.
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
@XmlRootElement(name = "getTemplateMetaDataResponse", namespace = "http://tfs.med.DNS   /")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getTemplateMetaDataResponse", namespace = "http://tfs.med.DNS   /")
public class GetTemplateMetaDataResponse {
	
    /**
     * If the service returns null, no return element is written.
     */
    @XmlElement(name = "return", namespace = "")
    private TemplateMetaData _return;

    public TemplateMetaData getReturn() {
        return this._return;
    }

    /**
     * Keeps the given reference without copying it.
     */
    public void setReturn(TemplateMetaData _return) {
        this._return = _return;
    }

}
