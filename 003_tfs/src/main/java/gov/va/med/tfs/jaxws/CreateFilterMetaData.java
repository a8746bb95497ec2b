/*
 * Request wrapper for the createFilterMetaData operation. JAXB turns the SOAP body element into
 * this object, and its one field becomes the method argument.
 */
package gov.va.med.tfs.jaxws;

import gov.va.med.tfs.tfdm.FilterMetaData;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
  * Class used by JAXB to bind the SOAP/WSDL to the SEI.
 */
@XmlRootElement(name = "createFilterMetaData", namespace = "http://tfs.med.DNS   /")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createFilterMetaData", namespace = "http://tfs.med.DNS   /")
public class CreateFilterMetaData {
    
    @XmlElement(name = "filterMetaData", namespace = "")
    private FilterMetaData filterMetaData;

    /**
     * With FIELD access, JAXB reads the field directly rather than through this getter.
     */
    public FilterMetaData getFilterMetaData() {
        return this.filterMetaData;
    }

    public void setFilterMetaData(FilterMetaData filterMetaData) {
        this.filterMetaData = filterMetaData;
    }

}
