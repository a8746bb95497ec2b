/*
 * Response wrapper for getVhimVersions, which takes no arguments. The list of version strings from
 * the service method is marshalled here as the reply body.
 */
package gov.va.med.tfs.jaxws;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
  * Class used by JAXB to bind the SOAP/WSDL to the SEI.
 */
@XmlRootElement(name = "getVhimVersionsResponse", namespace = "http://tfs.med.DNS   /")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getVhimVersionsResponse", namespace = "http://tfs.med.DNS   /")
public class GetVhimVersionsResponse {

    /**
     * One return element is written per entry, so null and empty lists both marshal to no
     * elements.
     */
    @XmlElement(name = "return", namespace = "")
    private List<String> _return;

    public List<String> getReturn() {
        return this._return;
    }

    public void setReturn(List<String> _return) {
        this._return = _return;
    }

}
