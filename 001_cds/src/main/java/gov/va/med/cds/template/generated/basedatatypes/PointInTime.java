/*
 * Holds one point in time as a single text field that JAXB binds by field access.
 */
package gov.va.med.cds.template.generated.basedatatypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PointInTime", propOrder = {
    "literal"
})
public class PointInTime {

	
    protected String literal;

    public String getLiteral() {
        return literal;
    }

    public void setLiteral(String value) {
        this.literal = value;
    }
    
    // Concatenation stores the toString() text of any object, so a null argument becomes the text
    // "null" rather than null.
    public void setLiteral(Object value) {
        this.literal = value + "";
    }

}
