/*
 * Response wrapper for createTemplateMetaData, carrying the outcome String from the service method
 * as the single child of the SOAP reply body.
 */
package gov.va.med.tfs.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
  * Class used by JAXB to bind the SOAP/WSDL to the SEI.
 */
@XmlRootElement(name = "createTemplateMetaDataResponse", namespace = "http://tfs.med.DNS   /")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createTemplateMetaDataResponse", namespace = "http://tfs.med.DNS   /")
public class CreateTemplateMetaDataResponse {

    /**
     * With FIELD access JAXB writes this field directly, and a null value produces no return
     * element.
     */
    @XmlElement(name = "return", namespace = "")
    private String _return;

    public String getReturn() {
        return this._return;
    }

    /**
     * Stores the reference as given.
     */
    public void setReturn(String _return) {
        this._return = _return;
    }

}
