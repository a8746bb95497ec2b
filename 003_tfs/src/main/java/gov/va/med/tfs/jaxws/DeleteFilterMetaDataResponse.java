/*
 * Response wrapper for deleteFilterMetaData, holding the outcome String the service method returns
 * so JAXB can marshal it as the reply body.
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
@XmlRootElement(name = "deleteFilterMetaDataResponse", namespace = "http://tfs.med.DNS   /")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteFilterMetaDataResponse", namespace = "http://tfs.med.DNS   /")
public class DeleteFilterMetaDataResponse {

    /**
     * The element name "return" is the JAX-WS default for a wrapped result, and a null value is
     * written as no element.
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
