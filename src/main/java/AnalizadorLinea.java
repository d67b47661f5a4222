/*
 * Turns a line into a comparison key, sorting its comma-separated items case-insensitively when
 * asked, so keys match ignoring case and, optionally, item order.
 */
import java.util.Arrays;

public class AnalizadorLinea {
    public String normalized;

    public AnalizadorLinea(String linea, boolean unsorted){
      if(unsorted){
        String[] identificadores = linea.split(",");
        // For example, "b,A,c" sorts to "A,b,c".
        Arrays.sort(identificadores, String.CASE_INSENSITIVE_ORDER);
        this.normalized = String.join(",",identificadores);
      }
      else{
        this.normalized = linea;
      }
    }

    public Boolean equals (AnalizadorLinea analizador){
      return this.normalized.equalsIgnoreCase(analizador.normalized);
    }
}
