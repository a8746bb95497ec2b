/*
 * Response wrapper for deleteTemplateMetaData, carrying the outcome String from the service method
 * as the one child of the SOAP reply body.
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
@XmlRootElement(name = "deleteTemplateMetaDataResponse", namespace = "http://tfs.med.DNS   /")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteTemplateMetaDataResponse", namespace = "http://tfs.med.DNS   /")
public class DeleteTemplateMetaDataResponse {

    /**
     * Because of FIELD access, JAXB sets and reads this field directly rather than through the
     * accessors below.
     */
    @XmlElement(name = "return", namespace = "")
    private String _return;

    public String getReturn() {
        return this._return;
    }

    public void setReturn(String _return) {
        this._return = _return;
    }

}
