package lanvoro

interface JavaClassHolder {
    /**
     * The Java class this reference stands for.
     */
    val jClass: Class<*>
}
