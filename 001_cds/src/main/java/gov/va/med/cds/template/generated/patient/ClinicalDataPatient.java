/*
 * JAXB binding for the ClinicalDataPatient type, with four optional child sections that are each
 * an empty nested class. Because the sections carry no content, only whether each one is present
 * survives a round trip. JAXB writes a section that is set as an empty element and leaves a null
 * one out. TemplateBindingTest sets all four and checks that they come back non-null.
 */
package gov.va.med.cds.template.generated.patient;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access binds the protected fields directly rather than the accessors; propOrder fixes the
 * element order by field name, so renaming a field means changing its entry here too.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ClinicalDataPatient", propOrder = {
    "requestedResolvedIdentifiers",
    "requestedExcludedIdentifiers",
    "resultantIdentifiers",
    "immunizationEvents"
})
public class ClinicalDataPatient {

    // All four fields start null; the getters return only what was set or unmarshalled and never
    // create a default section.
    protected ClinicalDataPatient.RequestedResolvedIdentifiers requestedResolvedIdentifiers;
    protected ClinicalDataPatient.RequestedExcludedIdentifiers requestedExcludedIdentifiers;
    protected ClinicalDataPatient.ResultantIdentifiers resultantIdentifiers;
    protected ClinicalDataPatient.ImmunizationEvents immunizationEvents;

    public ClinicalDataPatient.RequestedResolvedIdentifiers getRequestedResolvedIdentifiers() {
        return requestedResolvedIdentifiers;
    }

    public void setRequestedResolvedIdentifiers(ClinicalDataPatient.RequestedResolvedIdentifiers value) {
        this.requestedResolvedIdentifiers = value;
    }

    public ClinicalDataPatient.RequestedExcludedIdentifiers getRequestedExcludedIdentifiers() {
        return requestedExcludedIdentifiers;
    }

    public void setRequestedExcludedIdentifiers(ClinicalDataPatient.RequestedExcludedIdentifiers value) {
        this.requestedExcludedIdentifiers = value;
    }

    public ClinicalDataPatient.ResultantIdentifiers getResultantIdentifiers() {
        return resultantIdentifiers;
    }

    public void setResultantIdentifiers(ClinicalDataPatient.ResultantIdentifiers value) {
        this.resultantIdentifiers = value;
    }

    public ClinicalDataPatient.ImmunizationEvents getImmunizationEvents() {
        return immunizationEvents;
    }

    public void setImmunizationEvents(ClinicalDataPatient.ImmunizationEvents value) {
        this.immunizationEvents = value;
    }

    // The empty type name makes each section an anonymous type that is reached only through its
    // enclosing field's element; having no fields, it marshals as an empty element.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class RequestedResolvedIdentifiers {
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class RequestedExcludedIdentifiers {
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class ResultantIdentifiers {
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class ImmunizationEvents {
    }

}
