/*
 * Response wrapper for getActiveTemplateIds, carrying the template ID list from the service method
 * into the SOAP reply body.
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
@XmlRootElement(name = "getActiveTemplateIdsResponse", namespace = "http://tfs.med.DNS   /")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getActiveTemplateIdsResponse", namespace = "http://tfs.med.DNS   /")
public class GetActiveTemplateIdsResponse {

    /**
     * Written as one return element per list entry, so null and empty lists both yield none.
     */
    @XmlElement(name = "return", namespace = "")
    private List<String> _return;

    /**
     * Returns the stored list itself, so changes the caller makes affect this object.
     */
    public List<String> getReturn() {
        return this._return;
    }

    public void setReturn(List<String> _return) {
        this._return = _return;
    }

}
