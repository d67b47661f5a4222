/*
 * Checks a program's output, read through Entrada, line by line against an expected file named by
 * the first argument, then prints each mismatch and a pass or fail verdict. The first number on
 * each side's first line must agree before any comparison. Both sources are then walked together,
 * and a null line counts as that source's end.
 */
import java.io.FileNotFoundException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Principal {
    
    /**
     * Returns the first run of digits as an int, e.g. "lista 12 de 3" gives 12, or -1 when there
     * is none or there is no line at all.
     */
    private static int size(String cadena){
        Matcher mat;
        Pattern pat;
        // A missing first line gives -1, so two empty sources match as -1 == -1 and the loop then
        // finds no differences.
        if (cadena == null) return -1;
        pat = Pattern.compile("[0-9]+");
    	mat = pat.matcher(cadena);
    	if (mat.find()){
    		String numero = cadena.substring(mat.start(), mat.end());
    		return Integer.parseInt(numero);
    	}
    	return -1;
    }
    
    public static void main(String[] args) {
    	Fichero correcto;
       	Entrada ejecucion;
    	String linea1 = null, linea2 = null;
    	int numeroDeLinea = 0;
    	int diferencias = 0;
    	Boolean error = false;
    	int size1 = 0, size2 = 0;
    	boolean unsorted;
    	ejecucion = new Entrada();
    	try {
    		correcto = new Fichero(args[0]);
    		linea1 = correcto.leeLinea();
			size1 = size(linea1);
    		linea2 = ejecucion.leeLinea();
			size2 = size(linea2);
			// For example, first lines "3" and "4" skip all comparison and end in the size error
			// instead.
			if(size1 == size2){
        		unsorted = false;
        		// The loop runs while either side has lines. When one ends first, both are set to
        		// null so only one error is printed.
        		while (linea1 != null || linea2 != null) {
            			if (linea1 == null){
               				System.out.println("Error: se ha llegado al final del fichero correcto, pero la ejecución sigue generando líneas.");
               				linea2 = null;
               				error = true;
               			}
            			else if (linea2 == null) {
              				System.out.println("Error: se esperan más líneas y la ejecución ha dejado de generar líneas en la línea: "+ numeroDeLinea);
               				linea1 = null;
               				error = true;
               			}
				        else{
                            numeroDeLinea++;
                            AnalizadorLinea analizador1 = new AnalizadorLinea(linea1, unsorted);
                                    AnalizadorLinea analizador2 = new AnalizadorLinea(linea2, unsorted);
                            if(!(analizador1.equals(analizador2))){
                                  System.out.println("Diferencia localizada en la línea: "+ numeroDeLinea);
                                  System.out.println("-Esperada: " + linea1);
                                  System.out.println("-Ejecución: " + linea2);
                                  diferencias++;
                            }
                            // La línea que sigue a getPlayListsIDs(); se compara sin tener en cuenta el orden
                            if(linea1.equalsIgnoreCase("getPlayListsIDs();")){
                        unsorted =true;
                      }else{
                        unsorted =false;
                      }   
                            linea1 = correcto.leeLinea();
                            linea2 = ejecucion.leeLinea();
				                }
			        }
        		correcto.cierra();
        		// A line-count error is reported in place of any content differences counted
        		// before it.
        		if (error) System.out.println("Error: hay diferente número de líneas entre la salida generada y la esperada. Juego de pruebas no superado.");
        		else if (diferencias == 0) System.out.println("No se han encontrado diferencias, juego de pruebas superado.");
    			else System.out.println("Se ha" + (diferencias == 1 ? "" : "n") + " encontrado "+ diferencias +" diferencia"+(diferencias == 1 ? "" : "s")+". Juego de pruebas no superado.");
    		}
    		else {
    			correcto.cierra();
    			System.out.println("Error: los tamaños son diferentes en la línea " + 1);
    		}
    	} catch (ArrayIndexOutOfBoundsException sinArgumento){
    		System.err.println("Error: no se ha especificado el fichero esperado.");
    	} catch (FileNotFoundException sinFichero){
    		System.err.println("Error: no se ha podido abrir el fichero indicado "+args[0]);
    	}
    }
}
