package gov.va.med.tfs;

/**
 * These getter and setter pairs form two independent boolean properties, so turning off creates
 * leaves deletes honored and the reverse. A false value makes the TFS read-only for that operation
 * only.
 */
public interface TemplateFilterServiceMBeanInterface {
	/**
	 * This property returns a boolean which reflects whether or not the Create operations will
	 * be honored.  If false, the TFS will be considered read-only with respect to templates and filters.
	 * @return Whether or not the Create operation is allowed.
	 */
	public boolean isCreateEnabled();

	/**
	 * This property sets a flag which determines if Create operations will be honored or not.
	 * If false, the TFS will be considered read-only with respect to templates and filters.
	 * @param createEnabled If true, Create operations are allowed, if false, disallowed.
	 */
	public void setCreateEnabled(boolean createEnabled);
	
	/**
	 * This property returns a boolean which reflects whether or not the Delete operations will
	 * be honored.  If false, the TFS will be considered read-only with respect to templates and filters.
	 * @return Whether or not the Delete operation is allowed.
	 */
	public boolean isDeleteEnabled();

	/**
	 * This property sets a flag which determines if Delete operations will be honored or not.
	 * If false, the TFS will be considered read-only with respect to templates and filters.
	 * @param deleteEnabled If true, Delete operations are allowed, if false, disallowed.
	 */
	public void setDeleteEnabled(boolean deleteEnabled);
}
